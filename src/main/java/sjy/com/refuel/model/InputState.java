/*
 * Lists two password-change inputs, each with a numeric code, a display title and an empty value
 * name. getPasswords builds a new mutable list of both in declaration order, so a caller can
 * change its copy without affecting others.
 */
package sjy.com.refuel.model;

import java.util.ArrayList;
import java.util.List;

public enum InputState {
    ChangePassword(4,"修改登录密码",""),
    ChangePayPassword(5,"修改支付密码","");

    private final int value;
    private final String displayName;
    private final String valueName;

    private InputState(int value, String displayName,String valueName){
        this.value = value;
        this.displayName = displayName;
        this.valueName = valueName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }

    public String getValueName() {
        return valueName;
    }

    public static List<InputState> getPasswords(){
        List<InputState> passwords = new ArrayList<>();
        passwords.add(ChangePassword);
        passwords.add(ChangePayPassword);
        return passwords;
    }
}
