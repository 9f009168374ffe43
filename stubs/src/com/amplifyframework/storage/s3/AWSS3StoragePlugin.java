// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.storage.s3;

public final class AWSS3StoragePlugin {}
