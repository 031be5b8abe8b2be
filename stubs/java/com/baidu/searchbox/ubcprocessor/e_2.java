package com.baidu.searchbox.ubcprocessor;

/**
 * Stand-in for the vendor UBC cloud-control processor, which takes UBC settings from the
 * cloud-control server. No such server is to be had here, so it never receives data.
 */
public class e_2 {
}
