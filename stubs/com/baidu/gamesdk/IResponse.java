/*
 * Stand-in for the game SDK's callback (the SDK is served by no registry): see BDGameSDK.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {

    void onResponse(int resultCode, String resultDesc, T extraData);
}
