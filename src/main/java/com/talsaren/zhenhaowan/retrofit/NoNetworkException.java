/*
 * Unchecked exception type adding no message, fields or constructors to RuntimeException.
 */
package com.talsaren.zhenhaowan.retrofit;

public class NoNetworkException extends RuntimeException{

}
