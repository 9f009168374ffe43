// Stand-in for Amplify's Cognito sign-in plugin (no Cognito here): a plain plugin that signs in no one.
package com.amplifyframework.auth.cognito;

public final class AWSCognitoAuthPlugin {}
