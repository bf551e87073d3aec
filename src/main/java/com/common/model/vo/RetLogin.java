/*
 * Extends the RetObj response typed with UserVo by adding a session_token string.
 */
package com.common.model.vo;

public class RetLogin extends RetObj<UserVo>{

	String session_token;

	public String getSession_token() {
		return session_token;
	}

	public void setSession_token(String session_token) {
		this.session_token = session_token;
	}
	
}
