/*
 * Converts the file-information body to and from FileInfoVo lists. Both directions start with a
 * 4-byte count. Each record holds a state byte, then the NAS path and the DS path, each as a
 * 4-byte length followed by UTF-8 bytes. decode also reads one trailing result byte per record,
 * which encode does not write. A record with a 3-byte NAS path and 5-byte DS path is therefore 17
 * bytes when encoded and 18 bytes when decoded.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.exception.CommonException;
import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.FileInfoMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.model.FileInfoVo;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.util.CharsetUtil;

public class FileInfoHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		FileInfoMsg msg = new FileInfoMsg(header);
		
		// The count drives the loop. If it is zero or negative, no records are read and the
		// message has an empty list.
		int listSize = buffer.readInt();
		for (int i = 0; i < listSize; i++) {
			FileInfoVo fileInfo = new FileInfoVo();
			fileInfo.setFileState(buffer.readByte());
			fileInfo.setNasFilePathLength(buffer.readInt());
			// readBytes takes exactly the stated length, so the stated length must equal the
			// path's UTF-8 byte count or the next field is misread.
			fileInfo.setNasFilePath(buffer.readBytes(fileInfo.getNasFilePathLength()).toString(CharsetUtil.UTF_8));
			fileInfo.setDsFilePathLength(buffer.readInt());
			fileInfo.setDsFilePath(buffer.readBytes(fileInfo.getDsFilePathLength()).toString(CharsetUtil.UTF_8));
			// Only the byte 'S' counts as success; any other value gives false.
			fileInfo.setResult(buffer.readByte() == 'S');

			msg.addFileInfo(fileInfo);
		}
		return msg;
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) throws CommonException {
		FileInfoMsg fileInfoMsg = (FileInfoMsg)msg;

		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		List<FileInfoVo> fileInfoList = fileInfoMsg.getFileInfoList();
		buffer.writeInt(fileInfoList.size());
		for (FileInfoVo info : fileInfoList) {
			buffer.writeByte(info.getFileState());
			// The stored length is written as-is, not computed. It must equal the UTF-8 byte count
			// of the path written on the next line.
			buffer.writeInt(info.getNasFilePathLength());
			buffer.writeBytes(info.getNasFilePath().getBytes(CharsetUtil.UTF_8));
			buffer.writeInt(info.getDsFilePathLength());
			buffer.writeBytes(info.getDsFilePath().getBytes(CharsetUtil.UTF_8));
		}
		return Channels.write(channel, buffer);
	}

}
