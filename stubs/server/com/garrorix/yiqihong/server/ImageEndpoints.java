package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The image upload (utils/U getUploadHBImgUrl): keeps the bytes of each "file" part under a new
 * URL. With type USER (the profile picture, ModifySelfFragment) the answer's data is that URL;
 * other uploads answer data.images, one record per file in upload order, with the fields the
 * app's image beans read, and data.filepath, their URLs as JSON text (SendLuckHbFragment). Each
 * picture kept is served at its URL (Glide loads it from there).
 */
public final class ImageEndpoints {
    private static ImageEndpoints running;

    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private int nextImage = 1;
    private StandInServer server;

    static void register(StandInServer server) {
        ImageEndpoints images = new ImageEndpoints();
        images.server = server;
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

    /** A picture as if uploaded (by a test's own call): kept and served, its URL answered. */
    public static String add(String fileName, byte[] bytes) {
        StandInServer.store();
        synchronized (running) {
            return running.keep(running.nextImage++, fileName, bytes);
        }
    }

    /** Keeps the picture under its new URL and serves it there; answers the URL. */
    private String keep(int id, String fileName, byte[] bytes) {
        String url = HomeEndpoints.COS_BUCKET + id + "_" + fileName;
        images.put(url, bytes);
        server.route(url.substring(url.indexOf("/ums/")), c -> bytes);
        return url;
    }

    synchronized Object upload(Call call) {
        call.requireUser();
        if (call.files().isEmpty()) {
            throw new Refusal("请选择图片");
        }
        List<Object> list = new ArrayList<>();
        for (Call.Upload file : call.files()) {
            int id = nextImage++;
            String url = keep(id, file.fileName, file.bytes);
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("imageId", id);
            image.put("imageName", file.fileName);
            image.put("url", url);
            image.put("thumbnailUrl", url);
            image.put("size", file.bytes.length);
            image.put("priority", list.size());
            image.put("imageCreatetime", System.currentTimeMillis());
            list.add(image);
        }
        if ("USER".equals(call.param("type"))) {
            return Reply.ok("上传成功", ((Map<?, ?>) list.get(0)).get("url"));
        }
        List<Object> urls = new ArrayList<>();
        for (Object image : list) {
            urls.add(((Map<?, ?>) image).get("url"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("images", list);
        data.put("filepath", Json.write(urls));
        return Reply.ok("上传成功", data);
    }
}
