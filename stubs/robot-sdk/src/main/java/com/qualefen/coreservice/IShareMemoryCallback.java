/*
 * Stand-in for the robot vendor's SDK binder callback of the same name (a device SDK, served
 * nowhere). Nothing in the app calls a member of it; ShareMemoryApi only passes it on.
 */
package com.qualefen.coreservice;

public interface IShareMemoryCallback {
}
