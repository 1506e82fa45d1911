package com.ralvivex.ads;

/** The one rule matcher of the app. */
public class RuleRegistry {
    public static final RuleMatcher matcher = new RuleMatcher();
}
