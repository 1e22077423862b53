package com.pelridor.mdcs.model;

/**
 * [접속 사용자 MDN 객체].
 */
public class UserMdn {
	
	/**
	 * Instantiates a new user mdn.
	 *
	 * @param mdn the mdn
	 */
	public UserMdn(String mdn) {
		this.mdn = mdn;
		this.resultState = false;
	}
	
	/**
	 * Instantiates a new user mdn.
	 *
	 * @param mdn the mdn
	 * @param resultState the result state
	 */
	public UserMdn(String mdn, boolean resultState) {
		this.mdn = mdn;
		this.resultState = resultState;
	}
	
	/**
	 * Gets the mdn.
	 *
	 * @return the mdn
	 */
	public String getMdn() {
		return mdn;
	}
	
	/**
	 * Sets the mdn.
	 *
	 * @param mdn the new mdn
	 */
	public void setMdn(String mdn) {
		this.mdn = mdn;
	}
	
	/**
	 * Checks if is result state.
	 *
	 * @return true, if is result state
	 */
	public boolean isResultState() {
		return resultState;
	}
	
	/**
	 * Sets the result state.
	 *
	 * @param resultState the new result state
	 */
	public void setResultState(boolean resultState) {
		this.resultState = resultState;
	}
	
	/** The mdn. */
	private String mdn;
	
	/** The result state. */
	private boolean resultState;
}
