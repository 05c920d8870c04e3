/*
 * Drives the home search screen: typed text is looked up in the word database and the matches fill
 * a list. Tapping a match or submitting a query records the word in history, may load an ad for
 * unpaid users, and opens the meaning screen with the word's id. The query can also come from
 * speech, through a dialog of recognizer suggestions, or from an image, which is taken by camera
 * or picked from the gallery, cropped with UCrop and read with ML Kit text recognition. Each of
 * those paths ends in searchView.setQuery without submitting, so onQueryTextChange does the
 * lookup. Camera permission is shared through the static permition flag.
 */
package sh.eagletech.englishthesaurus.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sh.eagletech.englishthesaurus.DictionaryGetSet;
import sh.eagletech.englishthesaurus.MainActivity2;
import sh.eagletech.englishthesaurus.MeaningActivity;
import sh.eagletech.englishthesaurus.R;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    /**
     * Matches for the current query text, replaced on each non-empty text change and handed to the
     * adapter by reference, so a clicked position indexes the same list its row was built from.
     */
    public static ArrayList<DictionaryGetSet> dicArrayList;
    public static ArrayList<DictionaryGetSet> EnToUrAll;
    /**
     * Result of the last submitted query; only its first entry is ever opened.
     */
    private static List<DictionaryGetSet> list;
    ListView lv;
    /**
     * Request code for the speech recognizer; it shares the value 1 with the camera permission
     * request, whose answer arrives through a different callback.
     */
    protected static final int RESULT_SPEECH = 1;
    // media pick constants
    private static final int IMAGE_PICK_CAMERA_CODE = 1001;   // Camera
    /**
     * Cached camera permission state, written by checkIfAlreadyhavePermission and
     * onRequestPermissionsResult and read by the camera option of the OCR dialog; it is null until
     * one of them runs.
     */
    public static Boolean permition;
    private static final int IMAGE_PICK_GALLERY_CODE = 1000;   // Gallery
    /**
     * MediaStore row the camera writes into, kept between LaunchCamera and onActivityResult so the
     * photo can be cropped, or the row deleted if capture is cancelled.
     */
    Uri image_uri;

    public SearchView searchView;
    Activity activity;
    Context context;

    ImageView mic;
    int MyVersion;
    public static HomeFragment homeFragment;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as a fragment's root must be; the views found here are wired
        // up in onViewCreated.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        searchView = root.findViewById(R.id.searchView);
        lv = root.findViewById(R.id.listView);
        mic = root.findViewById(R.id.home_mic);
        return root;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        context = getContext();
        // New empty lists each time the view is created, so matches from an earlier view are not
        // reused.
        dicArrayList = new ArrayList<>();
        list = new ArrayList<>();
        // getinstance() returns whichever instance most recently created its view. It stays null
        // before that, and again once that instance is destroyed.
        homeFragment = this;

        // ListView
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads dicArrayList directly because the adapter's getItem returns only the
                // position.
                DictionaryGetSet dictionaryGetSet = dicArrayList.get(i);
                int id = dictionaryGetSet.getId();
                String name = dictionaryGetSet.getWord();
                // Logs the tapped word to history, then, when paidORnot is 0, asks MainActivity2
                // to load an ad before MeaningActivity opens with the id under the idzz extra.
                MainActivity2.objDatabase.updateHistory(name, 1);
                if (MainActivity2.paidORnot == 0) MainActivity2.getinstance().loadAd();
                Intent intent = new Intent(getActivity(), MeaningActivity.class);
                intent.putExtra("idzz", id);
                startActivity(intent);
            }
        });

        // this code for search function
        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // On submit the whole query is looked up and the first match opened directly;
                // submitting "run" opens whichever row findEnglishWords returns first, even if the
                // list shows several.
                list = MainActivity2.objDatabase.findEnglishWords(s);
                if (!list.isEmpty()) {
                    DictionaryGetSet dictionaryGetSet = list.get(0);
                    String name = dictionaryGetSet.getWord();
                    int id = dictionaryGetSet.getId();
                    MainActivity2.objDatabase.updateHistory(name, 1);
                    if (MainActivity2.paidORnot == 0) MainActivity2.getinstance().loadAd();
                    Intent intent = new Intent(activity, MeaningActivity.class);
                    intent.putExtra("idzz", id);
                    startActivity(intent);
                } else {
                    // With no match the screen stays as it is and a short toast names the query.
                    Toast.makeText(getActivity(), s + " Not Found in DataBase", Toast.LENGTH_SHORT).show();
                }
                // Returning true marks the submit as handled, so SearchView takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every non-empty change runs a new database lookup and builds a new adapter;
                // clearing the text hides the list instead of emptying it.
                if (s.length() > 0) {
                    dicArrayList = MainActivity2.objDatabase.findEnglishWords(s);
                    // Each new adapter reads the pronunciation and text-size settings again and
                    // starts its own TextToSpeech engine.
                    homeViewModel = new HomeViewModel(activity, dicArrayList, lv);
                    lv.setAdapter(homeViewModel);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    lv.setVisibility(View.GONE);
                }

                return true;
            }
        };
        searchView.setOnQueryTextListener(onQueryTextListener);

        //speak code
        mic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The recognizer's answer returns through onActivityResult under RESULT_SPEECH.
                speeches();
            }
        });
    }

    //ocr code start

    public void ocrDialog(View v) {
        MyVersion = Build.VERSION.SDK_INT;
        // The permission request is asynchronous: its answer sets permition through
        // onRequestPermissionsResult, so the camera option works once it is granted.
        if (!checkIfAlreadyhavePermission()) {
            requestForSpecificPermission();
        }
        // This read covers a permission that was already granted; the flag is overwritten whenever
        // the permission answer arrives.
        permition = checkIfAlreadyhavePermission();
        // A title-less dialog offering camera, gallery and cancel; every choice dismisses it
        // except a camera tap without permission, which leaves it open.
        final Dialog addDailog = new Dialog(activity);
        addDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDailog.setContentView(R.layout.ocr_dialouge);
        LinearLayout cameraLayout = addDailog.findViewById(R.id.cameraLayout);
        LinearLayout galleryLayout = addDailog.findViewById(R.id.galleryLayout);

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permition) {
                    LaunchCamera();
                    addDailog.dismiss();
                } else {
                    // Re-read in case the permission was granted outside the app.
                    permition = checkIfAlreadyhavePermission();
                    Toast.makeText(context, "Please Give Camera Permition to Launch Camera", Toast.LENGTH_SHORT).show();
                }
            }
        });
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchGallery();
                addDailog.dismiss();
            }
        });

        TextView cancelAdd = addDailog.findViewById(R.id.cancelAdd);
        cancelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDailog.dismiss();
            }
        });

        addDailog.show();
    }

    // launch camera for OCR
    public void LaunchCamera() {
        // An empty MediaStore image row is inserted first and its Uri passed as EXTRA_OUTPUT, so
        // the full-size photo is written there and the result intent need not carry it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "NEW PIC");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image To Text");
        image_uri = activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(intent, IMAGE_PICK_CAMERA_CODE);
    }

    // launch gallery for OCR
    public void LaunchGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, IMAGE_PICK_GALLERY_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, except the camera's: its unused MediaStore row is deleted.
        // Only a UCrop error gets its own message.
        if (resultCode == Activity.RESULT_OK) {
            // The requests form a chain: a camera or gallery result goes to startUCrop, whose
            // REQUEST_CROP result goes to processTextRecognition, which ends in setQuery.
            if (requestCode == RESULT_SPEECH) {
                if (data != null) {
                    // The recognizer returns its candidate phrases as a list, shown one per row in
                    // speak_dialog.
                    List<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Show the suggestions in a dialog
                    final Dialog d = new Dialog(activity);
                    d.setTitle("Speech Suggestions");
                    d.setContentView(R.layout.speak_dialog);
                    // This local lv shadows the fragment's result list; the click handler below
                    // reads the dialog's own list.
                    final ListView lv = d.findViewById(R.id.listViews);
                    lv.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, text));
                    // Set up click handler
                    lv.setOnItemClickListener((parent, view, position, id) -> {
                        String s = lv.getItemAtPosition(position).toString();
                        // Passing false puts the phrase in the box without submitting, so
                        // onQueryTextChange shows matches and the user still chooses one.
                        searchView.setQuery(s, false);
                        d.dismiss();
                    });
                    d.show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data == null) return;
                final Uri croppedImageUri = UCrop.getOutput(data);
                if (croppedImageUri != null) {
                    processTextRecognition(croppedImageUri);
                }
            } else if (requestCode == IMAGE_PICK_GALLERY_CODE) {
                if (data == null || data.getData() == null) return;
                Uri selectedImage = data.getData();
                // Both image sources crop into the same cache file, so each crop overwrites the
                // previous one.
                Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), "cropped_image.jpg"));
                startUCrop(selectedImage, destinationUri);

            } else if (requestCode == IMAGE_PICK_CAMERA_CODE) {
                // Camera results are read from image_uri rather than data, since the photo was
                // written to that Uri.
                if (image_uri == null) return;
                Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), "cropped_image.jpg"));
                startUCrop(image_uri, destinationUri);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Handle errors
            Throwable cropError = UCrop.getError(data);
            // UCrop.getError reads the error from data; a null error yields the Unknown error
            // text.
            Toast.makeText(context, "Crop failed: " + (cropError != null ? cropError.getMessage() : "Unknown error"), Toast.LENGTH_SHORT).show();
        } else if (requestCode == IMAGE_PICK_CAMERA_CODE && image_uri != null) {
            // Any other non-OK camera result, such as a cancel, removes the empty MediaStore row
            // inserted by LaunchCamera.
            activity.getContentResolver().delete(image_uri, null, null);
        }

    }

    /**
     * Opens UCrop with a 1:1 frame and output capped at 800 by 800 pixels; start(activity, this)
     * routes the result to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startUCrop(Uri sourceUri, Uri destinationUri) {
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1) // Square crop
                .withMaxResultSize(800, 800) // Maximum output size
                .start(activity, this);
    }

    /**
     * Loads the cropped file into an ML Kit InputImage and recognizes Latin-script text
     * asynchronously; all recognized text, line breaks included, becomes the query without
     * submitting. The complete listener closes the recognizer after either success or failure.
     */
    private void processTextRecognition(Uri croppedImageUri) {
        try {
            // Convert URI to InputImage for ML Kit
            InputImage image = InputImage.fromFilePath(context, croppedImageUri);

            // Create recognizer with default options
            TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

            // Process the image
            recognizer.process(image)
                    .addOnSuccessListener(texts -> {
                        // Extract text from result
                        String recognizedText = texts.getText();

                        searchView.setQuery(recognizedText, false);
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(activity, "Recognition failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    })
                    .addOnCompleteListener(task -> recognizer.close());
        } catch (IOException e) {
            // fromFilePath throws IOException when the file cannot be read, in which case no
            // recognizer is created.
            e.printStackTrace();
            Toast.makeText(activity, "Error loading image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the current CAMERA grant and also stores it in permition, so every call refreshes
     * the shared flag.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            permition = true;
            return true;
        } else {
            permition = false;
            return false;
        }
    }

    //Requesting permission
    public void requestForSpecificPermission() {
        // Request code 1 routes the answer to case 1 of onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Codes 1 and 2 both copy the first grant result into permition; any other code goes to
        // the superclass.
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permition = true;
                } else {
                    permition = false;
                }
                break;
            case 2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permition = true;
                } else {
                    permition = false;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void speeches() {
        // Asks for free-form English (en-US) recognition; if no app handles
        // ACTION_RECOGNIZE_SPEECH, the ActivityNotFoundException becomes a toast.
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        );
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        try {
            startActivityForResult(intent, RESULT_SPEECH);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    "Sorry! Your device doesn't support Speech to Text",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static HomeFragment getinstance() {
        return homeFragment;
    }


    public void onDestroy() {
        // Clears the static reference only while it still points here, so destroying an older
        // instance leaves a newer one reachable.
        if (homeFragment == this) homeFragment = null;
        super.onDestroy();
    }
}
