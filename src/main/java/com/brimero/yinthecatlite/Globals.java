/*
 * Stateless singleton created lazily; synchronized getInst ensures only one instance exists.
 */
package com.brimero.yinthecatlite;

public class Globals {
	private static Globals instance;
	
	private Globals() {}
	
	public static synchronized Globals getInst() {
		if(instance==null) {
			instance=new Globals();
		}
		return instance;
	}
}
