package com.torrenix.sdk;

// Use this class to configure SDKMobile
public interface IConfiguration {

}
