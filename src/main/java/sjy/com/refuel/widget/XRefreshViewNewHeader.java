/*
 * Adds nothing to the shared header; both constructors pass straight to the parent, so it can be
 * created from code or inflated with XML attributes.
 */
package sjy.com.refuel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 com.common.widget.XRefreshViewNewHeader 相同
 */
public class XRefreshViewNewHeader extends com.common.widget.XRefreshViewNewHeader {

    public XRefreshViewNewHeader(Context context) {
        super(context);
    }

    public XRefreshViewNewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
