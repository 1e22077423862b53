/*
 * Represents an inclusive IPv4 address range and tests whether an address lies inside it. Both
 * constructors end with validated begin and end strings plus their parsed octets, which isIn
 * compares as numbers.
 */
package com.pelridor.mdcs.model;

import com.pelridor.mdcs.exception.InvalidIPAddressException;

import java.util.regex.Pattern;

public class IPSectionVo {
    public final String begin;
    public final String end;
    
    private static final String validIp = "^([1-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])(\\.([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])){3}$";

    private int[] beginIPs;
    private int[] endIPs;

    /**
     * Accepts either a begin-end pair joined by a hyphen or one address whose octets may be "*".
     * With more than one hyphen only the first two pieces are used.
     */
    public IPSectionVo(String ip) throws InvalidIPAddressException {
        String[] ips = ip.split("-");
        if(ips.length > 1) {
            this.begin = ips[0];
            this.end = ips[1];
        } else {
            String[] beginIps = ip.split("\\.");
            beginIps[0] = beginIps[0].replace("*", "1");
            beginIps[1] = beginIps[1].replace("*", "0");
            beginIps[2] = beginIps[2].replace("*", "0");
            beginIps[3] = beginIps[3].replace("*", "0");  
            
            String[] endIps = ip.split("\\.");
            endIps[0] = endIps[0].replace("*", "255");
            endIps[1] = endIps[1].replace("*", "255");
            endIps[2] = endIps[2].replace("*", "255");
            endIps[3] = endIps[3].replace("*", "255");          

            this.begin = String.format("%s.%s.%s.%s", beginIps[0], beginIps[1], beginIps[2], beginIps[3]);
            this.end = String.format("%s.%s.%s.%s", endIps[0], endIps[1], endIps[2], endIps[3]);
        }

        // isIn needs the parsed octets of both bounds
        if (!isValid(this.begin) || !isValid(this.end)) {
            throw new InvalidIPAddressException(CodeVo.StatusCode.INVALID_PARAMETER, "ip : " + ip);
        }
        this.beginIPs = parseIPNumber(this.begin);
        this.endIPs = parseIPNumber(this.end);
    }

    public IPSectionVo(String begin, String end) throws InvalidIPAddressException {
        if (!isValid(begin) || !isValid(end)) {
            throw new InvalidIPAddressException(CodeVo.StatusCode.INVALID_PARAMETER, "ip : " + begin + "-" + end);
        }

        int[] beginIPs = parseIPNumber(begin);
        int[] endIPs = parseIPNumber(end);
        if (toNumber(beginIPs) > toNumber(endIPs)) {
            throw new InvalidIPAddressException(CodeVo.StatusCode.INVALID_PARAMETER, "ip : " + begin + "-" + end);
        }

        this.begin = begin;
        this.end = end;
        this.beginIPs = beginIPs;
        this.endIPs = endIPs;
    }
    
    public boolean isIn(String ipAddress) throws InvalidIPAddressException {
        if (!isValid(ipAddress)) {
            throw new InvalidIPAddressException(CodeVo.StatusCode.INVALID_PARAMETER, "ip : " + ipAddress);
        }

        boolean isIn = true;
        // A plain string compare is enough for a single-address range, because the pattern forbids
        // leading zeros and each valid address has only one spelling.
        if (this.begin.equals(this.end)) {
            isIn = this.begin.equals(ipAddress);
        } else {
            long ipNumber = toNumber(parseIPNumber(ipAddress));
            // Both bounds are inclusive, so the begin and end addresses themselves count as
            // inside.
            isIn = ipNumber >= toNumber(beginIPs) && ipNumber <= toNumber(endIPs);
        }

        return isIn;
    }

    private boolean isValid(String ip) {
        return Pattern.matches(validIp, ip);
    }

    private int[] parseIPNumber(String ipAddress) {
        String[] ipClasses = ipAddress.split("\\.");
        int[] ipNumbers = new int[4];
        for (int i = 0; i < 4; i++) {
            ipNumbers[i] = Integer.parseInt(ipClasses[i]);
        }
        return ipNumbers;
    }

    /**
     * The four octets as one number, so that addresses compare in their natural order.
     */
    private long toNumber(int[] ipNumbers) {
        return ((long) ipNumbers[0] << 24) | (ipNumbers[1] << 16) | (ipNumbers[2] << 8) | ipNumbers[3];
    }

    public String toString() {
        return new StringBuffer().append(this.begin).append("-").append(this.end).toString();
    }
}
