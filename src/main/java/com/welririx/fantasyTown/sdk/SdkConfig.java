/*
 * Holds constant server addresses: the pay callback, and the login token check that check_login
 * uses.
 */
package com.welririx.fantasyTown.sdk;

//CP自身提供的配置，以及内部常量类
public class SdkConfig {
	public static final boolean DEBUG = false;
	public static final String URL_PAY_CALLBACK = "http://api.game.example/mhxj_api/czgm/pay/payQuick.php";
	public static final String VALID_TOKEN_ADDR = "https://api.game.example/mhxj_api/czgm/login/quick/check.php";


}
