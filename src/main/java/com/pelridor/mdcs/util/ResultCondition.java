package com.pelridor.mdcs.util;

import com.pelridor.mdcs.model.DsInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * ds 별 method call 의 결과를 구분하기 위해서 return 타입을 결과 객체로 재정의.
 */
public class ResultCondition {
	
	/**
	 * Instantiates a new result condition.<br>
	 */
	public ResultCondition() {
		this(null);
	}
	
	/**
	 * Instantiates a new result condition.<br>
	 *
	 * @param dsInfoList the ds info list
	 */
	public ResultCondition(List<DsInfoVo> dsInfoList) {
		this.dsInfoList = dsInfoList;
		this.successCount = 0;
		this.failCount = 0;
		calculationResultList(dsInfoList);
	}
	
	/**
	 * calculation result list.<br>
	 * ds info 리스트 중 성공한 건과 실패한 건을 분리해서 리스트로 갖고 있는다.
	 *
	 * @param dsInfoList the ds info list
	 */
	private void calculationResultList(List<DsInfoVo> dsInfoList) {
		List<DsInfoVo> successDsInfoList = new ArrayList<DsInfoVo>();
		List<DsInfoVo> failDsInfoList = new ArrayList<DsInfoVo>();
		
		if(dsInfoList != null) {
			for(DsInfoVo dsInfoVo : dsInfoList) {
				if(dsInfoVo.getResultState()) {
					successDsInfoList.add(dsInfoVo);
					successCount++;
				}
				else {
					failDsInfoList.add(dsInfoVo);
					failCount++;
				}
			}
		}
		
		setSuccessDsInfoList(successDsInfoList);
		setFailDsInfoList(failDsInfoList);
	}
	
	/**
	 * return method call list.<br>
	 * 메소드 호출시 넘겨 준 리스트 그대로 반환.
	 *
	 * @return the ds info list
	 */
	public List<DsInfoVo> getDsInfoList() {
		return dsInfoList;
	}

	/**
	 * Gets the success ds info list.
	 *
	 * @return the success ds info list
	 */
	public List<DsInfoVo> getSuccessDsInfoList() {
		return successDsInfoList;
	}

	/**
	 * Sets the success ds info list.
	 *
	 * @param successDsInfoList the new success ds info list
	 */
	private void setSuccessDsInfoList(List<DsInfoVo> successDsInfoList) {
		this.successDsInfoList = successDsInfoList;
	}

	/**
	 * Gets the fail ds info list.
	 *
	 * @return the fail ds info list
	 */
	public List<DsInfoVo> getFailDsInfoList() {
		return failDsInfoList;
	}
	
	/**
	 * Sets the fail ds info list.
	 *
	 * @param failDsInfoList the new fail ds info list
	 */
	private void setFailDsInfoList(List<DsInfoVo> failDsInfoList) {
		this.failDsInfoList = failDsInfoList;
	}
	
	/**
	 * Gets the success count.
	 *
	 * @return the success count
	 */
	public int getSuccessCount() {
		return successCount;
	}
	
	/**
	 * Gets the fail count.
	 *
	 * @return the fail count
	 */
	public int getFailCount() {
		return failCount;
	}
	
	public boolean isSuccess() {
		return failDsInfoList.isEmpty();
	}

	/** The success count. */
	private int successCount;
	
	/** The fail count. */
	private int failCount;
	
	/** The ds info list. */
	private List<DsInfoVo> dsInfoList;
	
	/** The success ds info vo list. */
	private List<DsInfoVo> successDsInfoList;
	
	/** The fail ds info vo list. */
	private List<DsInfoVo> failDsInfoList;
}
