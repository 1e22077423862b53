/*
 * Reply listing synchronized files; the request has no body. The response holds a total file
 * count, the list size, and one record per listed file with a trailing status byte.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;
import com.pelridor.mdcs.model.FileInfoVo;

import java.util.ArrayList;
import java.util.List;

public class FileSyncMsg extends BaseMsg {

	int totalFileCount;
	List<FileInfoVo> fileSyncList = new ArrayList<FileInfoVo>();
	
	public FileSyncMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		return 0;
	}
	
	@Override
	public long getResponseBodyLength() {
		
		int bodyLength = 0;
		// Two leading INTs hold totalFileCount and the list size; totalFileCount is set separately
		// and is not derived from the list.
		bodyLength += FieldSizeVo.INT/*totalFileCount*/;
		bodyLength += FieldSizeVo.INT/*fileInfoListSize*/;
		// Each entry adds BYTE + INT + nas length + INT + ds length + BYTE. For example, one entry
		// with 5- and 7-byte paths adds 2 BYTE + 2 INT + 12.
		for(FileInfoVo fileInfo : fileSyncList) {
			bodyLength += FieldSizeVo.BYTE/*encType*/;
			bodyLength += FieldSizeVo.INT/*nasFilePathLength*/;
			bodyLength += fileInfo.getNasFilePathLength()/*nasFilePath*/;
			bodyLength += FieldSizeVo.INT/*dsFilePathLength*/;
			bodyLength += fileInfo.getDsFilePathLength()/*dsFilePath*/;
			bodyLength += FieldSizeVo.BYTE/*status*/;
		}
		
		return bodyLength;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",totalFileCount=").append(totalFileCount);
		sb.append(",fileSyncListSize=").append(fileSyncList.size());
		for(FileInfoVo fileInfo : fileSyncList) {
			sb.append(",").append(fileInfo);
		}
		
		return sb.toString();
	}

	public List<FileInfoVo> getFileSyncList() {
		return fileSyncList;
	}

	/**
	 * Keeps the caller's list by reference; addFileInfo then appends to it.
	 */
	public void setFileSyncList(List<FileInfoVo> fileSyncList) {
		this.fileSyncList = fileSyncList;
	}
	
	public void addFileInfo(FileInfoVo fileInfo) {
		fileSyncList.add(fileInfo);
	}

	public int getTotalFileCount() {
		return totalFileCount;
	}

	public void setTotalFileCount(int totalFileCount) {
		this.totalFileCount = totalFileCount;
	}
}
