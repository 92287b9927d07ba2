/*
 * Empty final class in the app package, with no members.
 */
package com.draravex.christmashiddenobjects;

public final class Manifest {
}
