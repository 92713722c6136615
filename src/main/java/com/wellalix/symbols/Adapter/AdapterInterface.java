/*
 * Callback contract that lets quick-action menus close the host screen or receive a string value.
 */
package com.wellalix.symbols.Adapter;

public interface AdapterInterface {
	void Close_Activity();
	void Sent_Emoji(String Value);
}
