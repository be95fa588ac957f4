// Stand-in for the AWS SDK for Android (com.amazonaws), which no registry serves, for this port.
// The Cognito service error that the in-memory user pool puts as cause of an AuthException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class LimitExceededException extends RuntimeException {
    public LimitExceededException(String message) {
        super(message);
    }
}
