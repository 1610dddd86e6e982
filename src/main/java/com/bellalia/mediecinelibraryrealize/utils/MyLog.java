/*
 * Prints debug text to standard output with a marker prefix while the static flag is on.
 */
package com.bellalia.mediecinelibraryrealize.utils;

public class MyLog{

	
	private static boolean flag = true ;
	
	public static void log( String content ){
		if( flag ){
			System.out.println( "========" + content ) ;
		}
		
	}
}
