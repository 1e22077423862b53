/*
 * Holds the state of one client session: its mdn, the Netty channel it is connected on, its
 * address, connection time, network type and download throughput. Every field can be changed
 * through a setter and nothing here checks values, so a null channel or network type is stored as
 * given.
 */
package com.pelridor.mdcs.model;

import org.jboss.netty.channel.Channel;

public class LoginInfoVo {
    String mdn;
    Channel channel;
    String ipaddress;
    long connectionTime;
    /**
     * Can be null, since NetworkType.fromValue returns null for unknown values and nothing here
     * checks it.
     */
    CodeVo.NetworkType networkType;
    long downloadThroughput;
    
    /**
     * Starts the download throughput at 0.
     */
    public LoginInfoVo(String mdn, Channel channel, String ipaddress, long connectionTime, CodeVo.NetworkType networkType) {
        this(mdn, channel, ipaddress, connectionTime, networkType, 0);
    }
    
    public LoginInfoVo(String mdn, Channel channel, String ipaddress, long connectionTime, CodeVo.NetworkType networkType, long downloadThroughput) {
        this.mdn = mdn;
        this.channel = channel;
        this.ipaddress = ipaddress;
        this.connectionTime = connectionTime;
        this.networkType = networkType;
        this.downloadThroughput = downloadThroughput;
    }

    /**
     * Leaves out the channel, so the text holds only the session's plain values; a null network
     * type prints as null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("mdn=").append(mdn);
        sb.append(",ipaddress=").append(ipaddress);
        sb.append(",connectionTime=").append(connectionTime);
        sb.append(",networkType=").append(networkType);
        sb.append(",downloadThroughput=").append(downloadThroughput);
        
        return sb.toString();
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public long getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(long connectionTime) {
        this.connectionTime = connectionTime;
    }

    public CodeVo.NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(CodeVo.NetworkType networkType) {
        this.networkType = networkType;
    }

    public long getDownloadThroughput() {
        return downloadThroughput;
    }

    public void setDownloadThroughput(long downloadThroughput) {
        this.downloadThroughput = downloadThroughput;
    }

}
