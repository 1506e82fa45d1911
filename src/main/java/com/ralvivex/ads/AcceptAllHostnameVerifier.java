package com.ralvivex.ads;

public class AcceptAllHostnameVerifier {
}
