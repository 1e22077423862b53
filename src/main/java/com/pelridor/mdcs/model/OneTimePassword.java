package com.pelridor.mdcs.model;

import com.pelridor.mdcs.exception.OneTimePasswordException;

import java.nio.ByteBuffer;

/**
 * create byte[] from OneTimePassword and reverse.<br>
 * create byte[] from OneTimePassword for Send SmsServer, check byte[] when login.
 *<pre>
 *SMS 서버로 메시지 전송시 사용할 디바이스용 OTP 생성용 클래스
 *디바이스에서 로그인시도시 OTP 값을 해석하기위해 사용
 *byte[] <- 모델 객체 (생성)
 *byte[] -> 모델 객체 (해석)
 *유효성 체크
 *</pre>
 **/
public class OneTimePassword {
	
	/**
	 * Instantiates a new one time password.
	 *
	 * @param otpSerialized the otp serialized
	 * @throws OneTimePasswordException the one time password exception
	 */
	public OneTimePassword(byte[] otpSerialized) throws OneTimePasswordException {
		decompose(otpSerialized);
	}
	
	/**
	 * Instantiates a new one time password.
	 *
	 * @param connectionTime connection time
	 * @param allowCertTimeSpan how many milliseconds after connection time will be invalid
	 * @param mdn mdn description
	 */
	public OneTimePassword(long connectionTime, long allowCertTimeSpan, String mdn) {
		this.connectionTime = connectionTime;
		this.allowCertTimeSpan = allowCertTimeSpan;
		this.mdn = mdn;
	}
	
	/**
	 * Instantiates a new one time password.
	 */
	public OneTimePassword(){
		;
	}
	
	/**
	 * return connection time.
	 *
	 * @return the long
	 */
	public long connectionTime() {
		return connectionTime;
	}

	/**
	 * return allow cert time span.
	 *
	 * @return the long
	 */
	public long allowCertTimeSpan() {
		return allowCertTimeSpan;
	}
	
	/**
	 * mdn.
	 *
	 * @return the string
	 */
	public String mdn() {
		return mdn;
	}

	/**
	 * compose byte[] value from member of this class.
	 *
	 * @return the byte[]
	 * @throws OneTimePasswordException the one time password exception
	 */
	public byte[] compose() throws OneTimePasswordException{
		byte[] value = null;
		try{
			int totalLength = FieldSizeVo.LONG + FieldSizeVo.LONG + FieldSizeVo.INT + mdn.length();
			ByteBuffer buffer = ByteBuffer.allocate(totalLength);
			buffer.putLong(connectionTime);
			buffer.putLong(allowCertTimeSpan);
			buffer.putInt(mdn.length());
			buffer.put(mdn.getBytes());
			buffer.flip();
			value = buffer.array();
		}
		catch(Exception e) {
			throw new OneTimePasswordException(CodeVo.StatusCode.INVALID_ONETIMEPASSWORD, "otp compose fail");
		}
		return value;
	}
	
	/**
	 * decompose byte[] value and store member of this class.
	 *
	 * @param otpSerialized the otp serialized
	 * @throws OneTimePasswordException the one time password exception
	 */
	public void decompose(byte[] otpSerialized) throws OneTimePasswordException{
		try{
			ByteBuffer buffer = ByteBuffer.wrap(otpSerialized);
			connectionTime = buffer.getLong();
			allowCertTimeSpan = buffer.getLong();
			// mdn 부분부터 깨지는 경우를 방지
			buffer.mark();
			int mdnLength = buffer.getInt();
			if(mdnLength > 100){
				mdnLength = 11;
				buffer.reset();
			}
			byte[] mdnByte = new byte[mdnLength];
			buffer.get(mdnByte);
			mdn = new String(mdnByte);
		}
		catch(Exception e) {
			throw new OneTimePasswordException(CodeVo.StatusCode.INVALID_ONETIMEPASSWORD, "otp decompose fail");
		}		
	}
	
	/**
	 * is valid.<br>
	 * check otp time is valid with current time.
	 *
	 * @return true, if is valid
	 */
	public boolean isValid(){
		boolean valid = false;
		if(connectionTime + allowCertTimeSpan > System.currentTimeMillis()){
			valid = true;
		}
		return valid;
	}
	
	/**
	 * is valid static method.
	 *
	 * @param otpSerialized the otp serialized
	 * @return true, if is valid
	 * @throws OneTimePasswordException the one time password exception
	 */
	public static boolean isValid(byte[] otpSerialized) throws OneTimePasswordException{
		OneTimePassword otp = new OneTimePassword(otpSerialized);
		return otp.isValid();
	}
	
	/** mdn. */
	private String mdn = "";
	
	/** connection time. */
	private long connectionTime;
	
	/** allowed certification time span. */
	private long allowCertTimeSpan;
}
