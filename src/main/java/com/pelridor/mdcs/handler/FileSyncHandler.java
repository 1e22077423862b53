/*
 * Decodes the file-sync reply; encode writes nothing and returns null. For a successful status,
 * the body is a 4-byte total file count followed by a counted list of records. Each record has the
 * same layout FileInfoHandler decodes: state byte, two length-prefixed UTF-8 paths, and a result
 * byte where 'S' means success.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.FileSyncMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.model.FileInfoVo;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.util.CharsetUtil;

public class FileSyncHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		FileSyncMsg msg = new FileSyncMsg(header);
		// Any status other than SUCCESS returns the header-only message without touching the
		// buffer.
		if(header.getStatusCode() != CodeVo.StatusCode.SUCCESS.value) {
			return msg;
		}
		
		msg.setTotalFileCount(buffer.readInt());

		int fileSyncListSize = buffer.readInt();
		// Records are added to the list obtained from the message, not passed through a setter.
		List<FileInfoVo> fileSyncList = msg.getFileSyncList();
		for (int i = 0; i < fileSyncListSize; i++) {
			FileInfoVo fileInfo = new FileInfoVo();
			fileInfo.setFileState(buffer.readByte());
			fileInfo.setNasFilePathLength(buffer.readInt());
			fileInfo.setNasFilePath(buffer.readBytes(fileInfo.getNasFilePathLength()).toString(CharsetUtil.UTF_8));
			fileInfo.setDsFilePathLength(buffer.readInt());
			fileInfo.setDsFilePath(buffer.readBytes(fileInfo.getDsFilePathLength()).toString(CharsetUtil.UTF_8));
			fileInfo.setResult(buffer.readByte() == 'S');
			
			fileSyncList.add(fileInfo);
		}
		return msg;
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		return null;
	}

}
