/*
 * Groups the protocol's code tables as nested enums, each pairing a constant with the wire value
 * in its public value field. StatusCode and MessageID turn an incoming int back into a constant
 * with fromValue and fall back to an unknown constant, while FileState and NetworkType return null
 * for values they don't know. MessageID also maps any request or response ID to the response ID to
 * send back, and to an interface name. Both helpers resolve the int through fromValue first, so a
 * new message needs an enum constant plus a case in each switch.
 */
package com.pelridor.mdcs.model;

public abstract class CodeVo {
    
    /**
     * The values are not contiguous (0, 100, 200 to 208, 300, 301, 800, 900), so lookups must go
     * through fromValue and not ordinal().
     */
    public static enum StatusCode { 
        SUCCESS(0), 
        NOT_FOUND_DATA(100), 
        FAIL_CERTIFICATION(200),
        INVALID_ONETIMEPASSWORD(201), 
        EXIST_DUPLICATE_MDN(202), 
        EXPIRE_SESSION(203), 
        NOT_ALLOW_NETWORK(204),
        NOT_ALLOW_IP(205),
        FULL_SESSION(206),
        DISCONNECTED_CLIENT(207),
        INVALID_PARAMETER(208),
        UNKNOWN_MESSAGE(300),
        NOT_SUPPORT_PROTOCOL_VERSION(301),
        SYSTEM_ERROR(800), 
        UNKNOWN_ERROR(900);
        
        public final int value;
        
        /**
         * Scans values() in declaration order. An int with no matching constant, such as 999,
         * gives UNKNOWN_ERROR rather than null, so callers get a usable code without a null check.
         */
        public static StatusCode fromValue(int value) {
            StatusCode obj = UNKNOWN_ERROR;
            for(StatusCode e : values()) {
                if(e.value == value) {
                    obj = e;
                    break;
                }
            }
            return obj;
        }
        
        private StatusCode(int value) {
            this.value = value;
        }
    };

    /**
     * In the shown pairs each request ID is odd and its response ID is one higher (101/102,
     * 1011/1012). The helpers below pair them through explicit cases, not through that arithmetic.
     */
    public static enum MessageID { 
        UNKNOWN_MESSAGE(0),
    
        REQ_LOGIN(101), RES_LOGIN(102), 
        REQ_DOWNLOAD(201), RES_DOWNLOAD(202),    
    
        REQ_UPDATE_SECURITY_CODE(1011), RES_UPDATE_SECURITY_CODE(1012), 
        REQ_GET_LOGIN_INFO(1021), RES_GET_LOGIN_INFO(1022), 
        REQ_DISCONNECT_USER(1031), RES_DISCONNECT_USER(1032), 
        REQ_UPDATE_NETWORK_INFO(1041), RES_UPDATE_NETWORK_INFO(1042),    
        REQ_UPDATE_BANDWIDTH(1051), RES_UPDATE_BANDWIDTH(1052),
        REQ_UPDATE_FILTERING_IP(1061), RES_UPDATE_FILTERING_IP(1062),
        REQ_UPDATE_SERVER_INFO(1071), RES_UPDATE_SERVER_INFO(1072),
        REQ_GET_SERVER_STATE(1081), RES_GET_SERVER_STATE(1082),
        REQ_UPDATE_FILE_INFO(1091), RES_UPDATE_FILE_INFO(1092), 
        REQ_UPDATE_FILE_SYNC(1101), RES_UPDATE_FILE_SYNC(1102);
        
        public final int value;
        
        /**
         * An unmatched int falls back to UNKNOWN_MESSAGE (0), so the switches below, which call
         * this, never receive null and never throw on unknown input.
         */
        public static MessageID fromValue(int value) {
            MessageID obj = UNKNOWN_MESSAGE;
            for(MessageID e : values()) {
                if(e.value == value) {
                    obj = e;
                    break;
                }
            }
            return obj;
        }
        
        /**
         * Accepts either half of a pair and gives that pair's response ID: 1041 and 1042 both give
         * 1042, and 201 gives 202. An ID not listed, such as 999, resolves to UNKNOWN_MESSAGE and
         * so returns 0.
         */
        public static int ReqMessageIDToResMessageID(int messageID) {
            int resMessageID;  
            switch(fromValue(messageID)) {
                case REQ_LOGIN:
                case RES_LOGIN:
                    resMessageID = MessageID.RES_LOGIN.value;
                    break;
                case REQ_DOWNLOAD:
                case RES_DOWNLOAD:   
                    resMessageID = MessageID.RES_DOWNLOAD.value;
                    break;    
                case REQ_UPDATE_SECURITY_CODE:
                case RES_UPDATE_SECURITY_CODE:
                    resMessageID = MessageID.RES_UPDATE_SECURITY_CODE.value;
                    break;  
                case REQ_GET_LOGIN_INFO:
                case RES_GET_LOGIN_INFO:
                    resMessageID = MessageID.RES_GET_LOGIN_INFO.value;
                    break;
                case REQ_DISCONNECT_USER:
                case RES_DISCONNECT_USER:   
                    resMessageID = MessageID.RES_DISCONNECT_USER.value;
                    break;    
                case REQ_UPDATE_NETWORK_INFO:
                case RES_UPDATE_NETWORK_INFO:
                    resMessageID = MessageID.RES_UPDATE_NETWORK_INFO.value;
                    break;
                case REQ_UPDATE_BANDWIDTH:
                case RES_UPDATE_BANDWIDTH:   
                    resMessageID = MessageID.RES_UPDATE_BANDWIDTH.value;
                    break;   
                case REQ_UPDATE_FILTERING_IP:
                case RES_UPDATE_FILTERING_IP:   
                    resMessageID = MessageID.RES_UPDATE_FILTERING_IP.value;
                    break;  
                case REQ_UPDATE_SERVER_INFO:
                case RES_UPDATE_SERVER_INFO:   
                    resMessageID = MessageID.RES_UPDATE_SERVER_INFO.value;
                    break;
                case REQ_GET_SERVER_STATE:
                case RES_GET_SERVER_STATE:   
                    resMessageID = MessageID.RES_GET_SERVER_STATE.value;
                    break;    
                case REQ_UPDATE_FILE_INFO:
                case RES_UPDATE_FILE_INFO:   
                    resMessageID = MessageID.RES_UPDATE_FILE_INFO.value;
                    break;  
                case REQ_UPDATE_FILE_SYNC:
                case RES_UPDATE_FILE_SYNC:   
                    resMessageID = MessageID.RES_UPDATE_FILE_SYNC.value;
                    break;            
                // Reached only for UNKNOWN_MESSAGE, since every other constant has its own case
                // above.
                default:
                    resMessageID = MessageID.UNKNOWN_MESSAGE.value;
                    break;
            }
            return resMessageID;
        }
    
        /**
         * Uses the same pairing as ReqMessageIDToResMessageID, so a request and its response share
         * one name. For example, 201 and 202 both give the download interface name, and unlisted
         * IDs fall to the default name.
         */
        public static String MessageIDToInterfaceName(int messageID) {
            String interfaceName;
            switch(fromValue(messageID)) {
                case REQ_LOGIN:
                case RES_LOGIN:
                    interfaceName = "IFDS_TMAP_LOGIN";
                    break;
                case REQ_DOWNLOAD:
                case RES_DOWNLOAD:   
                    interfaceName = "IFDS_TMAP_DOWNLOAD";
                    break;    
                case REQ_UPDATE_SECURITY_CODE:
                case RES_UPDATE_SECURITY_CODE:
                    interfaceName = "IFDS_TMAP_UPDATE_SECURITY_CODE";
                    break;  
                case REQ_GET_LOGIN_INFO:
                case RES_GET_LOGIN_INFO:
                    interfaceName = "IFDS_TMAP_GET_LOGIN_INFO";
                    break;
                case REQ_DISCONNECT_USER:
                case RES_DISCONNECT_USER:   
                    interfaceName = "IFDS_TMAP_DISCONNECT_USER";
                    break;    
                case REQ_UPDATE_NETWORK_INFO:
                case RES_UPDATE_NETWORK_INFO:
                    interfaceName = "IFDS_TMAP_UPDATE_NETWORK_INFO";
                    break;
                case REQ_UPDATE_BANDWIDTH:
                case RES_UPDATE_BANDWIDTH:   
                    interfaceName = "IFDS_TMAP_UPDATE_BANDWIDTH";
                    break;   
                case REQ_UPDATE_FILTERING_IP:
                case RES_UPDATE_FILTERING_IP:   
                    interfaceName = "IFDS_TMAP_UPDATE_FILTERING_IP";
                    break;  
                case REQ_UPDATE_SERVER_INFO:
                case RES_UPDATE_SERVER_INFO:   
                    interfaceName = "IFDS_TMAP_UPDATE_SERVER_INFO";
                    break;
                case REQ_GET_SERVER_STATE:
                case RES_GET_SERVER_STATE:   
                    interfaceName = "IFDS_TMAP_GET_SERVER_STATE";
                    break;    
                case REQ_UPDATE_FILE_INFO:
                case RES_UPDATE_FILE_INFO:   
                    interfaceName = "IFDS_TMAP_UPDATE_FILE_INFO";
                    break;  
                case REQ_UPDATE_FILE_SYNC:
                case RES_UPDATE_FILE_SYNC:   
                    interfaceName = "IFDS_TMAP_UPDATE_FILE_SYNC";
                    break;            
                default:
                    interfaceName = "IFDS_TMAP_UNKNOWN";
                    break;
            }
            return interfaceName;    
        }   
    
        private MessageID(int value) {
            this.value = value;
        }
    }

    /**
     * Each state travels as a single char. This enum has no fromValue, so turning a char back into
     * a constant needs a scan of values() done elsewhere.
     */
    public static enum SystemState {
        YES('Y'), NO('N'), DELETE('D');
        
        public final char value;
        
        private SystemState(char value) {
            this.value = value;
        }
    }

    public static enum FileState {
        CREATE((byte)67), DELETE((byte)68);
        
        public final byte value;
        
        /**
         * Returns null for any byte other than the two constants' values, so callers must handle
         * null. FileInfoVo.toString simply prints it as null.
         */
        public static FileState fromValue(byte value) {
            FileState obj = null;
            for(FileState e : values()) {
                if(e.value == value) {
                    obj = e;
                    break;
                }
            }
            return obj;
        }
    
        private FileState(byte value) {
            this.value = value;
        }
    }

    public static enum NetworkType {
        WIFI(1), A3G(2), LTE(3);
        
        public final int value;
    
        /**
         * Like FileState and unlike the two lookups above, returns null instead of a fallback for
         * values outside 1 to 3, such as 0 or 4.
         */
        public static NetworkType fromValue(int value) {
            NetworkType obj = null;
            for(NetworkType e : values()) {
                if(e.value == value) {
                    obj = e;
                    break;
                }
            }
            return obj;
        }
        
        private NetworkType(int value) {
            this.value = value;
        }
        
    }
}
