/*
 * A RetObj whose data is a UserVo, with a session_token string stored alongside it.
 */
package sjy.com.refuel.model.vo;

public class RetLogin extends RetObj<UserVo> {
	String session_token;

	public String getSession_token() {
		return session_token;
	}

	public void setSession_token(String session_token) {
		this.session_token = session_token;
	}
}
