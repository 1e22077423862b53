/*
 * Carries a list of file entries, each an encryption-type byte plus two length-prefixed paths.
 * Request and response lengths are summed over the same list; the response adds one status byte
 * per entry.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;
import com.pelridor.mdcs.model.FileInfoVo;

import java.util.ArrayList;
import java.util.List;

public class FileInfoMsg extends BaseMsg {

	List<FileInfoVo> fileInfoList = new ArrayList<FileInfoVo>();
	
	public FileInfoMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		
		int bodyLength = 0;
		bodyLength += FieldSizeVo.INT/*fileInfoListSize*/;
		// Per entry: BYTE + INT + nas path length + INT + ds path length, taken from the lengths
		// stored on each FileInfoVo. An empty list gives just the leading INT count.
		for(FileInfoVo fileInfo : fileInfoList) {
			bodyLength += FieldSizeVo.BYTE/*encType*/;
			bodyLength += FieldSizeVo.INT/*nasFilePathLength*/;
			bodyLength += fileInfo.getNasFilePathLength()/*nasFilePath*/;
			bodyLength += FieldSizeVo.INT/*dsFilePathLength*/;
			bodyLength += fileInfo.getDsFilePathLength()/*dsFilePath*/;
		}
		
		return bodyLength;
	}
	
	@Override
	public long getResponseBodyLength() {
		
		int bodyLength = 0;
		bodyLength += FieldSizeVo.INT/*fileInfoListSize*/;
		for(FileInfoVo fileInfo : fileInfoList) {
			bodyLength += FieldSizeVo.BYTE/*encType*/;
			bodyLength += FieldSizeVo.INT/*nasFilePathLength*/;
			bodyLength += fileInfo.getNasFilePathLength()/*nasFilePath*/;
			bodyLength += FieldSizeVo.INT/*dsFilePathLength*/;
			bodyLength += fileInfo.getDsFilePathLength()/*dsFilePath*/;
			// The only difference from the request size: with 3 entries, the response is 3 BYTE
			// larger than the request.
			bodyLength += FieldSizeVo.BYTE/*status*/;
		}
		
		return bodyLength;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",fileInfoListSize=").append(fileInfoList.size());
		for(FileInfoVo fileInfo : fileInfoList) {
			sb.append(",").append(fileInfo);
		}
		
		return sb.toString();
	}

	public List<FileInfoVo> getFileInfoList() {
		return fileInfoList;
	}

	/**
	 * Keeps the caller's list by reference, so later addFileInfo calls append to that same list.
	 */
	public void setFileInfoList(List<FileInfoVo> fileInfoList) {
		this.fileInfoList = fileInfoList;
	}
	
	public void addFileInfo(FileInfoVo fileInfo) {
		fileInfoList.add(fileInfo);
	}
}
