/*
 * Unchecked exception with only the default constructor.
 */
package com.baidu.down.request.task;

public class TaskException extends RuntimeException {

}
