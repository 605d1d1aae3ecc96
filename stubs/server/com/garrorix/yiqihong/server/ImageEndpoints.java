package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The image upload (utils/U getUploadHBImgUrl): keeps the bytes of each "file" part under a new
 * URL. With type USER (the profile picture, ModifySelfFragment) the answer's data is that URL;
 * with type REDPACK (a red packet's pictures) every file is kept and the data lists their URLs as
 * images[].url (SendHbFragmentTwo) and as the JSON text filepath (SendLuckHbFragment).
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
        if ("REDPACK".equals(call.param("type"))) {
            List<Object> images = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (Call.Upload file : call.files()) {
                String url = keep(file);
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("url", url);
                images.add(image);
                urls.add(url);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("images", images);
            data.put("filepath", Json.write(urls));
            return Reply.ok("上传成功", data);
        }
        if (!"USER".equals(call.param("type"))) {
            throw new Refusal("不支持的图片类型");
        }
        return Reply.ok("上传成功", keep(call.files().get(0)));
    }

    private String keep(Call.Upload file) {
        String url = "http://app.redpacket.example/ums/images/" + nextImage++ + "_" + file.fileName;
        images.put(url, file.bytes);
        return url;
    }
}
