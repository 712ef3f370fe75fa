package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's extension API (not available here): the class that the runtime
 * loads from the extension descriptor.
 */
public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
