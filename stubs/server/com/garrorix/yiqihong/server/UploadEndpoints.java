package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Image upload (utils/U getUploadHBImgUrl): keeps each multipart file part and answers
 * data.images, one record per file in upload order, with the fields the app's image beans read.
 */
final class UploadEndpoints {
    private final List<Call.Upload> images = new ArrayList<>();

    static void register(StandInServer server) {
        server.route("/ums/v1/image/uploadImg", new UploadEndpoints()::upload);
    }

    private synchronized Object upload(Call call) {
        call.requireUser();
        if (call.files().isEmpty()) {
            throw new Refusal("请选择图片");
        }
        List<Object> list = new ArrayList<>();
        for (Call.Upload file : call.files()) {
            images.add(file);
            int id = images.size();
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("imageId", id);
            image.put("imageName", file.fileName);
            image.put("url", "http://app.redpacket.example/ums/images/" + id + ".jpg");
            image.put("thumbnailUrl", "http://app.redpacket.example/ums/images/" + id + "_s.jpg");
            image.put("size", file.bytes.length);
            image.put("priority", list.size());
            image.put("imageCreatetime", System.currentTimeMillis());
            list.add(image);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("images", list);
        return data;
    }
}
