package sjy.com.refuel.widget;

import com.common.widget.NavigationListener;

/**
 * 标题栏返回键回调，与 com.common.widget.NavigationListener 相同
 */
public interface NavigationBarListener extends NavigationListener {
}
