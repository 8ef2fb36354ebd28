/*
 * Shows localized alert dialogs, produces random identifiers and opens a plain-text mail compose
 * screen, all through one lazily created shared instance. Callers pass message and language codes
 * as decimal strings to the dialog method. That method parses them, picks the text for the message
 * type through a chain of language checks, and posts the dialog to the activity's UI thread. The
 * mail method gathers the app version, device model and OS release into a subject and body and
 * hands them to an app that accepts a send intent.
 */
package com.synelin.InfiniteFarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.UUID;

public class ApiCollector
{
	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	private static ApiCollector _apiCollector = null;
	
	//싱글턴
	public static ApiCollector getInstance()
	{
		// The first call builds the instance. Every later call returns that same object, so state
		// put on it later would be shared by all callers.
		if (_apiCollector == null) {
			_apiCollector = new ApiCollector();
		}
		return _apiCollector;
	}

	/**
	 * Both codes arrive as strings and are parsed as decimal ints, so a non-numeric value throws
	 * NumberFormatException before any dialog is built. For example, sMessageType "5" with
	 * sLanguage "8" selects the German transaction-failed text.
	 */
	public void showMessageBoxWithLanguage(final Activity activity, String sLanguage, String sMessageType)
	{		
		int messageType = Integer.parseInt(sMessageType);
		int language = Integer.parseInt(sLanguage);
		
		// Declared final so the anonymous Runnable below can capture it. Each case assigns it
		// exactly once.
		final String messageText;
		switch (messageType) {
		// Each chain tests the listed languages in turn. Any code not matched, including English
		// (1) and unknown values such as 42, falls to the final English string.
		case TRANSLATE_MESSAGE_RT_NETERROR:  messageText = (language == LANGUAGE_KOREAN)? "서버와의 연결이 원활하지 않습니다.\n다시 시도해 주세요.": (language == LANGUAGE_JAPANESE)? "サーバーとの接続が円滑でありません。\nもう一度お試しください。": (language == LANGUAGE_CHINESE_SCH)? "与服务器连接不流畅。\n请重试。": (language == LANGUAGE_CHINESE_TCH)? "與伺服器連接不流暢。\n請重試。": (language == LANGUAGE_FRENCH)? "Connexion au serveur impossible.\nVeuillez réessayer.": (language == LANGUAGE_ITALIAN)? "Non puoi connetterti al server.\nRiprova.": (language == LANGUAGE_RUSSIAN)? "Невозможно подключиться к серверу.\nПовторите попытку.": (language == LANGUAGE_GERMAN)? "Verbindung zum Server nicht möglich.\nBitte erneut versuchen.": (language == LANGUAGE_SPANISH)? "No se puede conectar al servidor.\nPor favor, vuelva a intentarlo más tarde.": (language == LANGUAGE_PORTUGAL)? "Não foi possivel conectar-se ao servidor.\nPor favor, tente novamente mais tarde.": "Cannot connect to the server.\nPlease try again.";
			break;
		case TRANSLATE_MESSAGE_RT_EXITUSER:  messageText = (language == LANGUAGE_KOREAN)? "상대방이 게임을 나갔습니다.": (language == LANGUAGE_JAPANESE)? "対戦相手はゲ一ムをやめました。": (language == LANGUAGE_CHINESE_SCH)? "对方已退出游戏": (language == LANGUAGE_CHINESE_TCH)? "對方已退出游戲": (language == LANGUAGE_FRENCH)? "Votre adversaire a quitté le jeu.": (language == LANGUAGE_ITALIAN)? "L'avversario ha abbandonato la partita.": (language == LANGUAGE_RUSSIAN)? "Соперник вышел из игры.": (language == LANGUAGE_GERMAN)? "Der Gegner hat das Spiel verlassen.": (language == LANGUAGE_SPANISH)? "El oponente ha dejado el juego.": (language == LANGUAGE_PORTUGAL)? "O oponente deixou o jogo.": "Opponent has left the game.";
			break;
		case TRANSLATE_MESSAGE_RT_DISCONNECT:  messageText = (language == LANGUAGE_KOREAN)? "연결이 끊어졌습니다.": (language == LANGUAGE_JAPANESE)? "通信が切断されました。": (language == LANGUAGE_CHINESE_SCH)? "你巳经断开连接": (language == LANGUAGE_CHINESE_TCH)? "你的連線巳經中斷": (language == LANGUAGE_FRENCH)? "Vous avez été déconnecté.": (language == LANGUAGE_ITALIAN)? "Sei stato disconnesso.": (language == LANGUAGE_RUSSIAN)? "Соединение былО разорвано.": (language == LANGUAGE_GERMAN)? "Ihre Verbindung wurde unterbrochen.": (language == LANGUAGE_SPANISH)? "Se te ha desconectado.": (language == LANGUAGE_PORTUGAL)? "Você foi desconectado.": "You were disconnected.";
			break;
		case TRANSLATE_MESSAGE_RT_INPUTERROR:  messageText = (language == LANGUAGE_KOREAN)? "20자 이내로 입력해 주세요.": (language == LANGUAGE_JAPANESE)? "20字以内で入力してください。": (language == LANGUAGE_CHINESE_SCH)? "可设置20字。": (language == LANGUAGE_CHINESE_TCH)? "可設置20字。": (language == LANGUAGE_FRENCH)? "Doivent contenir 20 lettres maximum.": (language == LANGUAGE_ITALIAN)? "Possono essere lunghi 20 lettere.": (language == LANGUAGE_RUSSIAN)? "могут включать не более 20 букв.": (language == LANGUAGE_GERMAN)? "Bestehen aus bis zu 20 Buchstaben.": (language == LANGUAGE_SPANISH)? "Constan de hasta 20 caracteres.": (language == LANGUAGE_PORTUGAL)? "Consistir em até 20 caracteres.": "Consist of up to 20 letters.";
			break;
		case TRANSLATE_MESSAGE_RT_PURCHASECOMPLETE:  messageText = (language == LANGUAGE_KOREAN)? "구매가 완료되었습니다.": (language == LANGUAGE_JAPANESE)? "購入に成功しました。": (language == LANGUAGE_CHINESE_SCH)? "成功购买了": (language == LANGUAGE_CHINESE_TCH)? "成功購買了": (language == LANGUAGE_FRENCH)? "Compléter l'achat.": (language == LANGUAGE_ITALIAN)? "Completare l'acquisto.": (language == LANGUAGE_RUSSIAN)? "Завершить покупку.": (language == LANGUAGE_GERMAN)? "Füllen Sie den Kauf.": (language == LANGUAGE_SPANISH)? "Completa para comprar.": (language == LANGUAGE_PORTUGAL)? "Complete a compra.": "Complete the purchase.";
			break;
		// This chain checks the languages in a different order from the others, but each test is
		// for equality, so the text chosen per language is the same as it would be in the usual
		// order.
		case TRANSLATE_MESSAGE_RT_PURCHASEFAILED:  messageText = (language == LANGUAGE_KOREAN)? "결제가 실패하였거나, 취소되었습니다.": (language == LANGUAGE_JAPANESE)? "決済に失敗、もしくは取消されました。": (language == LANGUAGE_CHINESE_SCH)? "付费失败或者被取消。": (language == LANGUAGE_CHINESE_TCH)? "付費失敗或者被取消。": (language == LANGUAGE_FRENCH)? "La transaction a échoué ou a été annulée.": (language == LANGUAGE_ITALIAN)? "La transazione è fallita o è stata cancellata": (language == LANGUAGE_RUSSIAN)? "Транзакция не удалась или была отменена.": (language == LANGUAGE_PORTUGAL)? "A transação falhou ou foi cancelada.": (language == LANGUAGE_SPANISH)? "La operación ha fallado o se ha cancelado.": (language == LANGUAGE_GERMAN)? "Die Transaktion ist fehlgeschlagen oder wurde abgebrochen.": "The transaction has failed or has been cancelled.";
			break;
		// The save and load messages have only Korean and English text. Every other language code
		// gets the English string.
		case TRANSLATE_MESSAGE_RT_SAVE_COMPLETE:  messageText = (language == LANGUAGE_KOREAN)? "저장 완료": "Save Complete";
	    	break;
		case TRANSLATE_MESSAGE_RT_SAVE_FAILED:  messageText = (language == LANGUAGE_KOREAN)? "저장 실패": "Save Failed";
			break;
		case TRANSLATE_MESSAGE_RT_EMPTY_DATA:  messageText = (language == LANGUAGE_KOREAN)? "저장 데이터가 없습니다.": "Empty Data";
			break;
		case TRANSLATE_MESSAGE_RT_LOAD_FAILED:  messageText = (language == LANGUAGE_KOREAN)? "불러오기 실패": "Load Failed";
        	break;
		// An unknown message type still shows a dialog, with empty text and an OK button.
		default:
			messageText = "";
			break;
		}
		
		// The text is picked on the calling thread. Only the dialog building and showing runs on
		// the UI thread, which Android requires for creating and showing windows.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				alert.setMessage(messageText);
				// A null listener means OK only dismisses the dialog.
				alert.setPositiveButton("OK", null);
				alert.show();
			}
		});
	}

	/**
	 * The message types that the switch above selects on.
	 */
	private final int TRANSLATE_MESSAGE_RT_NETERROR=0;
	private final int TRANSLATE_MESSAGE_RT_EXITUSER=1;
	private final int TRANSLATE_MESSAGE_RT_DISCONNECT=2;
	private final int TRANSLATE_MESSAGE_RT_INPUTERROR=3;
	private final int TRANSLATE_MESSAGE_RT_PURCHASECOMPLETE=4;
	private final int TRANSLATE_MESSAGE_RT_PURCHASEFAILED=5;
	private final int TRANSLATE_MESSAGE_RT_SAVE_COMPLETE=6;
	private final int TRANSLATE_MESSAGE_RT_SAVE_FAILED=7;
	private final int TRANSLATE_MESSAGE_RT_EMPTY_DATA=8;
	private final int TRANSLATE_MESSAGE_RT_LOAD_FAILED=9;
	
	/**
	 * These are the values the parsed sLanguage is compared against. LANGUAGE_ENGLISH is never
	 * tested directly, because English is the fallback of every chain.
	 */
	private final int LANGUAGE_KOREAN = 0;
	private final int LANGUAGE_ENGLISH = 1; // 미국, 영국
	private final int LANGUAGE_JAPANESE = 2; // 일본
	private final int LANGUAGE_CHINESE_SCH = 3; // 중국 : Chinese
	private final int LANGUAGE_CHINESE_TCH = 4; // 대만
	private final int LANGUAGE_FRENCH = 5;	// 프랑스
	private final int LANGUAGE_ITALIAN = 6;	// 이탈리아
	private final int LANGUAGE_RUSSIAN = 7; // 러시아
	private final int LANGUAGE_GERMAN = 8;	// 독일
	private final int LANGUAGE_SPANISH = 9;	// 스페인
	private final int LANGUAGE_PORTUGAL = 10; // 포르투갈
	
	/**
	 * Neither parameter is read. Each call returns a new random version-4 UUID in the 36-character
	 * dashed form, so the value differs between calls and launches.
	 */
	public String getUUID(Context context, ContentResolver contentRes) 
	{
		return UUID.randomUUID().toString();
	}

	public void sendEMail(Activity activity, String _printMessage)
	{
		long curTime = System.currentTimeMillis();
		StringBuilder stbInstallUid = new StringBuilder(Long.toString(curTime));
		UUID installUuid = UUID.randomUUID();
		stbInstallUid.append("_");
		stbInstallUid.append( installUuid.toString().replaceAll("-","") );
		
		// The device model and OS release string come from the platform build constants and go
		// into the mail body.
		String stringModel = android.os.Build.MODEL;			//단말 모델명
                   
		String stringOSVersion = android.os.Build.VERSION.RELEASE;	// OS Version

		
		String versionName = "";
		// If the package lookup fails, versionName stays empty and the subject ends in "ver" with
		// nothing after it.
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String title = "무한의 계단 문의 ver" + versionName;
		// Two leading newlines leave blank lines at the top of the body, above the model and OS
		// lines.
		String body = "";
		body += "\n\n";
		body += "Model : " + stringModel + "\n";
		body += "OsVersion : " + stringOSVersion + "\n";
		
		String[] tos = { "help@mail.example" };
		// ACTION_SEND with type text/plain lets the system offer apps that handle plain-text
		// sends. EXTRA_EMAIL has to be a String array of recipients.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		// With no installed app that accepts the intent, nothing opens.
		try {
			activity.startActivity(emailIntent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
