package com.h5g.math.games.tributeofthegods;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Stands in for the game server that hosts the engine: loads the game's settings and answers one spin request. */
public class Main {
    public static TributeOfTheGods loadEngine() {
        TributeOfTheGods engine = new Gson().fromJson(new InputStreamReader(
                Main.class.getResourceAsStream("/tributeofthegods.json"), StandardCharsets.UTF_8), TributeOfTheGods.class);
        engine.initializeEngine();
        return engine;
    }

    public static void main(String[] args) {
        Gson gson = new Gson();
        EngineRequest request = gson.fromJson(new InputStreamReader(System.in, StandardCharsets.UTF_8), EngineRequest.class);
        System.out.println(gson.toJson(loadEngine().doSpin(request)));
    }
}
