/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.zennolio.xuewen.common.param;

import java.io.Serializable;

public class VideoParams implements Serializable{
}
