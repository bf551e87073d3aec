/*
 * A mutable cell that holds one plate character. CarNumberKeyboard scans cells in list order and
 * writes the next key into the first cell whose content is null or empty, so content alone marks a
 * cell as filled.
 */
package sjy.com.refuel.model;

/**
 * 车牌号输入框中的一格。There is no no-arg constructor: every instance gets its position when
 * created, and content stays null until set. com.common.model.vo.UserCenterDetail.CarNumber is
 * this same class under its old nested name.
 */
public class CarNumber {
    private String content;
    private int position;

    public CarNumber(int i) {
        position = i;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
