/*
 * Extends IHtdBaseEntity without adding any method, so it only marks the types that implement it.
 */
package com.zensavan.htdnetadapter.network.bean;

public interface IHtdBaseEntityFromLocal extends IHtdBaseEntity {
}
