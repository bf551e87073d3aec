/*
 * Stand-in for PassGuard (cn.passguard.PassGuardEdit), a proprietary secure-keyboard password field that no
 * registry serves. Written from this project's callers (ChangePay/FindPayPassword/PassWord/SetPayPassword
 * activities); not the library's source. It is a plain EditText (the system keyboard stands in for the secure
 * keyboard) and needs no native code.
 *
 * Ciphertext (getRSAAESCiphertext), which the server must decode the same way:
 *   Base64( AES/ECB/PKCS5Padding( key = first 16 bytes of SHA-256(UTF-8(cipherKey)), data = UTF-8(text) ) )
 * with standard Base64 (no line breaks). cipherKey is the "random_value" handed to setCipherKey. The RSA public key
 * is kept but not used.
 */
package cn.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PassGuardEdit extends EditText {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static String license;

    private String cipherKey;
    private String publicKey;
    private int maxLength;
    private boolean clip = true;
    private boolean watchOutside = true;
    private boolean numberPad;
    private Pattern inputRegex;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassGuardEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Licence string for the whole app (kept; nothing here checks it). */
    public static void setLicense(String license) {
        PassGuardEdit.license = license;
    }

    /** The key the text is encrypted with ("random_value" from the server). */
    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** false: no copy, cut or paste on this field. */
    public void setClip(boolean clip) {
        this.clip = clip;
    }

    /** Whether a touch outside hides the keyboard (the system keyboard decides that here). */
    public void setWatchOutside(boolean watchOutside) {
        this.watchOutside = watchOutside;
    }

    /** true: digits keyboard. */
    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
    }

    /** Regular expression every typed character must match. */
    public void setInputRegex(String regex) {
        this.inputRegex = regex == null ? null : Pattern.compile(regex);
    }

    /** Applies the settings above to the field: length limit, allowed characters, keyboard, hidden text. */
    public void initPassGuardKeyBoard() {
        List<InputFilter> filters = new ArrayList<>();
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        if (inputRegex != null) {
            final Pattern regex = inputRegex;
            filters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder kept = new StringBuilder();
                    boolean changed = false;
                    for (int i = start; i < end; i++) {
                        String ch = String.valueOf(source.charAt(i));
                        if (regex.matcher(ch).matches()) {
                            kept.append(ch);
                        } else {
                            changed = true;
                        }
                    }
                    return changed ? kept.toString() : null;
                }
            });
        }
        setFilters(filters.toArray(new InputFilter[0]));
        if (numberPad) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (!clip) {
            setLongClickable(false);
            setTextIsSelectable(false);
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }
    }

    /** Shows the keyboard for this field. */
    public void StartPassGuardKeyBoard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Number of characters typed. */
    public int getLength() {
        return getText() == null ? 0 : getText().length();
    }

    /** The typed text encrypted with the cipher key (see the file comment); "" when no key is set. */
    public String getRSAAESCiphertext() {
        if (cipherKey == null) {
            return "";
        }
        String text = getText() == null ? "" : getText().toString();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(cipherKey.getBytes(UTF8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("PassGuard encryption failed", e);
        }
    }
}
