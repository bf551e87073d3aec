package jw.com.firm;

/**
 * 筛选弹窗的选择回调：type 为筛选项的组，content 为选中项的文字，status 为选中项的序号
 */
public interface FilterListener {

    void onFilterChanged(int type, String content, int status);
}
