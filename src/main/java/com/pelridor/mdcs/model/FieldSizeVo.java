/*
 * Byte widths of fixed-size fields: eight for each version field, plus primitive sizes.
 */
package com.pelridor.mdcs.model;

public abstract class FieldSizeVo {
    public static final int APP_VERSION = 8;
    public static final int MAP_VERSION = 8;
    
    public static final int INT = 4;
    public static final int LONG = 8;
    public static final int BYTE = 1;
}
