/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.mimeren.funStreet.module;

public class InterestedWalletInfo {
}
