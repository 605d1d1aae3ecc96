package com.garrorix.yiqihong.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The image upload (utils/U getUploadHBImgUrl): keeps the bytes of each "file" part under a new
 * URL. With type USER (the profile picture, ModifySelfFragment) the answer's data is that URL.
 */
public final class ImageEndpoints {
    private static ImageEndpoints running;

    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private int nextImage = 1;

    static void register(StandInServer server) {
        ImageEndpoints images = new ImageEndpoints();
        running = images;
        server.route("/ums/v1/image/uploadImg", images::upload);
    }

    /** The bytes kept under the URL the upload answered, or null. */
    public static synchronized byte[] image(String url) {
        StandInServer.store();
        synchronized (running) {
            return running.images.get(url);
        }
    }

    synchronized Object upload(Call call) {
        call.requireUser();
        if (call.files().isEmpty()) {
            throw new Refusal("请选择图片");
        }
        if (!"USER".equals(call.param("type"))) {
            throw new Refusal("不支持的图片类型");
        }
        Call.Upload file = call.files().get(0);
        String url = "http://app.redpacket.example/ums/images/" + nextImage++ + "_" + file.fileName;
        images.put(url, file.bytes);
        return Reply.ok("上传成功", url);
    }
}
