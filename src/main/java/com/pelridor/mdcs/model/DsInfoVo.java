package com.pelridor.mdcs.model;

/**
 * [DS 서버 정보 객체].<br>
 * 한 DS 서버의 host/port 와 마지막 호출의 결과 상태, 그 호출이 돌려준 객체를 갖는다.
 */
public class DsInfoVo {
	
	/**
	 * Instantiates a new ds info.
	 *
	 * @param host the host
	 * @param port the port
	 */
	public DsInfoVo(String host, int port) {
		this.host = host;
		this.port = port;
		this.resultState = false;
	}
	
	/**
	 * Gets the host.
	 *
	 * @return the host
	 */
	public String getHost() {
		return host;
	}
	
	/**
	 * Gets the port.
	 *
	 * @return the port
	 */
	public int getPort() {
		return port;
	}
	
	/**
	 * Gets the result state of the last call.
	 *
	 * @return true, if the last call succeeded
	 */
	public boolean getResultState() {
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
	
	/**
	 * Gets the object the last call handed back.
	 *
	 * @return the object
	 */
	public Object getObject() {
		return object;
	}
	
	/**
	 * Sets the object.
	 *
	 * @param object the new object
	 */
	public void setObject(Object object) {
		this.object = object;
	}
	
	/** The host. */
	private String host;
	
	/** The port. */
	private int port;
	
	/** The result state. */
	private boolean resultState;
	
	/** The object. */
	private Object object;
}
