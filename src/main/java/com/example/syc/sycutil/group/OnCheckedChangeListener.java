/*
 * Receives the new on/off state when a switch row is toggled.
 */
package com.example.syc.sycutil.group;

public interface  OnCheckedChangeListener {
    public void onCheckedChanged(boolean check);
}
