/*
 * Returns a fresh JsonImp instance on every call, typed as JsonPersistence.
 */
package com.fenronia.sjt.utils.JsonUtil;

public class JsonFactory<T>{

	public static JsonPersistence instantce(){
		return new JsonImp();
	}
	
	
}
