// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
