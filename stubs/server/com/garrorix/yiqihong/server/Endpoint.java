package com.garrorix.yiqihong.server;

/**
 * One URL path of the back end. The answer is the envelope's data (or a Reply, to give the
 * message too, or a byte[] to send a file as it is); throwing a Refusal answers with its code and
 * message instead.
 */
public interface Endpoint {
    Object answer(Call call);
}
