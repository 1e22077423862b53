/*
 * Carries settings for one network: its type as a raw int, an on/off state and a limit on
 * concurrent users, with setters and a comma-separated toString.
 */
package com.pelridor.mdcs.model;

public class NetworkInfoVo {

    /**
     * A plain int, not a CodeVo.NetworkType, so any value is stored unchecked.
     */
    int networktype;
    boolean state;
    int maxConcurrentUser;
    
    /**
     * Leaves the type and the limit at 0 and the state false.
     */
    public NetworkInfoVo() {
        
    }
    
    public NetworkInfoVo(int networktype, boolean state, int maxConcurrentUser) {
        this.networktype = networktype;
        this.state = state;
        this.maxConcurrentUser = maxConcurrentUser;
    }
    

    public int getNetworktype() {
        return networktype;
    }

    public void setNetworktype(int networktype) {
        this.networktype = networktype;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getMaxConcurrentUser() {
        return maxConcurrentUser;
    }

    public void setMaxConcurrentUser(int maxConcurrentUser) {
        this.maxConcurrentUser = maxConcurrentUser;
    }

    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("networktype=").append(networktype);
        sb.append(",state=").append(state);
        sb.append(",maxConcurrentUser=").append(maxConcurrentUser);
        
        return sb.toString();
    }
    
    
}
