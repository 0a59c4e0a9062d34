// Stand-in for AppLovin MAX (not served here): the error type the SDK reads code and message from.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
