/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen): the fields of a
 * screen in screen order.
 */
package com.ibm.hsr.screen;

public interface IScreenFieldList {

    public int getFieldCount();

    public HsrScreenField getField(int index);
}
