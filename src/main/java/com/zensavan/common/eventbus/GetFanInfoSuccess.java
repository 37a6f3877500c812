/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.zensavan.common.eventbus;

public class GetFanInfoSuccess {
}
